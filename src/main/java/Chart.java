/*
 * Applet that loads three labelled values from applet parameters into a ChartData, then lays out a
 * pie canvas above a legend panel in one GridBagLayout column.
 */
import java.applet.Applet;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

public class Chart extends Applet {

    ChartData       data = new ChartData(this);
    GridBagLayout   grid = new GridBagLayout();
    GridBagConstraints cnstr = new GridBagConstraints();
    ChartPie        pie;
    ChartLegent     legent;

    public Chart() {}

    public Insets getInsets() {
        return new Insets(10, 10, 10, 10);
    }

    /**
     * data.get() must run first, because the pie and the legend read the percent and color arrays
     * that it allocates.
     */
    public void init() {
        data.get();
        pie = new ChartPie(data);
        legent = new ChartLegent();
        legent.create(data);

        setLayout(grid);

        cnstr.gridx = 0;
        cnstr.gridy = 0;
        cnstr.gridwidth = 1;
        cnstr.gridheight = 1;
        cnstr.weightx = 100;
        cnstr.weighty = 100;
        cnstr.fill = GridBagConstraints.BOTH;
        grid.setConstraints(pie, cnstr);
        add(pie);

        cnstr.gridx = 0;
        cnstr.gridy = 1;
        cnstr.gridwidth = 1;
        cnstr.gridheight = 1;
        cnstr.weightx = 100;
        // Both rows fill their cells, and extra height is shared 100 to 40, so the pie grows
        // faster than the legend.
        cnstr.weighty = 40;
        cnstr.fill = GridBagConstraints.BOTH;
        grid.setConstraints(legent, cnstr);
        add(legent);
    }
}
