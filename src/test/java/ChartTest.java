/*
 * Tests the Chart applet end to end: a helper builds it with a stub that serves "dataN"
 * parameters, runs init, and lays out the container and legend. The tests then check the parsed
 * titles, values and percentages, the order and placement of the pie and legend, pixel colors in
 * the painted pie, and the rows and color box of the legend.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.applet.AppletContext;
import java.applet.AppletStub;
import java.awt.Font;
import java.awt.image.BufferedImage;
import java.net.URL;

import org.junit.Test;

/** Builds the Chart as its host does: parameters from an AppletStub, then init(). */
public class ChartTest {

    /**
     * Each argument becomes parameter "data1", "data2", ..., so a null argument makes that
     * parameter read as missing.
     */
    static Chart chart(final String... data) {
        Chart chart = new Chart();
        // The stub must be set before init(), because init reads the parameters through it.
        chart.setStub(new AppletStub() {
            public boolean isActive() { return true; }
            public URL getDocumentBase() { return null; }
            public URL getCodeBase() { return null; }
            public AppletContext getAppletContext() { return null; }
            public void appletResize(int width, int height) {}
            public String getParameter(String name) {
                for (int i = 0; i < data.length; i++) {
                    if (name.equals("data" + (i + 1))) return data[i];
                }
                return null;
            }
        });
        chart.init();
        // Sizing and laying out both the container and the legend gives the components real
        // bounds, which the geometry and painting checks depend on.
        chart.setSize(300, 400);
        chart.doLayout();
        chart.legent.doLayout();
        return chart;
    }

    /**
     * Copies the three sector percentages into one array, so a single assertArrayEquals can
     * compare them.
     */
    static float[] shares(ChartData data) {
        return new float[] {data._fPercent[0], data._fPercent[1], data._fPercent[2]};
    }

    @Test
    public void startLaysOutThePieAboveTheLegend() {
        Chart chart = chart("Database=120", "Free=200", "Applications=80");
        assertEquals(2, chart.getComponentCount());
        assertSame(chart.pie, chart.getComponent(0));
        assertSame(chart.data, chart.pie._data);
        assertSame(chart.legent, chart.getComponent(1));
        assertTrue(chart.pie.getHeight() > 0);
        assertTrue(chart.pie.getY() + chart.pie.getHeight() <= chart.legent.getY());
        assertEquals("Database", ((ChartLegentLine) chart.legent.getComponent(0))._str);
        // Legend rows alternate title and value, so index 5 is the third entry's value row: 80 of
        // 120+200+80=400 is 20 %.
        assertEquals("80 MB, 20 %", ((ChartLegentLine) chart.legent.getComponent(5))._str);
    }

    @Test
    public void parametersGiveTitlesValuesAndShares() {
        ChartData data = chart("Database=1", "Free=1", "Applications=2").data;
        assertArrayEquals(new String[] {"Database", "Free", "Applications", "1", "1", "2"},
                new String[] {data._sDBSpaceTitle, data._sFreeSpaceTitle, data._sAppSpaceTitle,
                        data._sDBSpaceValue, data._sFreeSpaceValue, data._sAppSpaceValue});
        // The values sum to 4, so 1/4=25, 1/4=25 and 2/4=50.
        assertArrayEquals(new float[] {25, 25, 50}, shares(data), 0.001f);
    }

    @Test
    public void valueThatDoesNotParseOrMissingParameterCountsAsZero() {
        // "lots" does not parse and counts as 0, so the total is 120+0+80=200, giving 60, 0 and
        // 40.
        assertArrayEquals(new float[] {60, 0, 40}, shares(chart("Database=120", "Free=lots", "Applications=80").data), 0.001f);
        ChartData data = chart("Database=120", null, "Applications=80").data;
        assertEquals("", data._sFreeSpaceTitle);
        assertEquals("", data._sFreeSpaceValue);
        assertArrayEquals(new float[] {60, 0, 40}, shares(data), 0.001f);
    }

    @Test
    public void piePaintsSectorsInProportionAndDarkerWallsBelow() {
        Chart chart = chart("Database=1", "Free=2", "Applications=1");
        ChartData data = chart.data;
        ChartPie pie = chart.pie;
        pie.setSize(200, 200);
        BufferedImage img = new BufferedImage(200, 200, BufferedImage.TYPE_INT_RGB);
        pie.paint(img.createGraphics());
        // The top is centered at (99, 89) with radii 99 and 69; its wall is 20 pixels deep.
        // Database 0-90 degrees, free 90-270, applications 270-360.
        assertEquals(data._color[0].getRGB(), img.getRGB(139, 64));
        assertEquals(data._color[1].getRGB(), img.getRGB(59, 64));
        assertEquals(data._color[1].getRGB(), img.getRGB(59, 114));
        assertEquals(data._color[2].getRGB(), img.getRGB(139, 114));
        // y=160 is just below the top ellipse (89+69=158) but inside the 20-pixel wall. The wall
        // there shows only free on the left and applications on the right, because the database
        // quarter lies at the back.
        assertEquals(data._color[1].darker().getRGB(), img.getRGB(49, 160));
        assertEquals(data._color[2].darker().getRGB(), img.getRGB(149, 160));
    }

    @Test
    public void legendShowsTitleAndValueRowsWithPercentsAddingUpTo100() {
        Chart chart = chart("Database=1", "Free=1", "Applications=1");
        chart.legent.setFont(new Font(Font.DIALOG, Font.PLAIN, 12));
        String[] rows = new String[6];
        for (int i = 0; i < 6; i++) {
            ChartLegentLine line = (ChartLegentLine) chart.legent.getComponent(i);
            rows[i] = line._str;
            // Only title rows carry their sector's color; value rows have none.
            if (i % 2 == 0) assertSame(chart.data._color[i / 2], line._clr);
            else assertNull(line._clr);
        }
        // Each share is 33.33 %, yet the rows read 33, 33 and 34, so the shown percents add up to
        // 100.
        assertArrayEquals(new String[] {"Database", "1 MB, 33 %", "Free", "1 MB, 33 %",
                "Applications", "1 MB, 34 %"}, rows);
        ChartLegentLine title = (ChartLegentLine) chart.legent.getComponent(2);
        BufferedImage img = new BufferedImage(title.getWidth(), title.getHeight(), BufferedImage.TYPE_INT_RGB);
        title.paint(img.createGraphics());
        // The color box sits left of the text, its bottom on the baseline.
        int baseline = (title.getHeight() + 12) / 2;
        // The font size is set to 12 above to match the 12 in the baseline computation, so this
        // pixel falls inside the color box.
        assertEquals(chart.data._color[1].getRGB(), img.getRGB(title.LEFT_MARGIN + 6, baseline - 6));
    }
}
