/*
 * Canvas that draws one legend row: an optional filled square in the given color, followed by
 * optional text, both centred vertically on the font size.
 */
import java.awt.Canvas;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Rectangle;

class ChartLegentLine extends Canvas {

    final int LEFT_MARGIN = 4;
    final int COLOR_BOX_TEXT_MARGIN = 2;
    final int OUTLINE_BOX_GAP = 2;
    Color _clr;
    String _str;

    ChartLegentLine() {}

	ChartLegentLine(Color clr, String str) {
        setData(clr, str);
	}

	public void paint(Graphics g)  {
        Rectangle r = getBounds();
        int font_size = getFont().getSize();
        // Places the baseline so a band one font size tall is centred: a height of 30 and a size
        // of 12 give a baseline of 21 and a box from 9 to 21.
        int text_bot = (r.height+font_size)/2;
        if(_str != null) {
            // Text starts past the margin, a box-wide gap and a spacer even when no box is drawn,
            // so titles and values line up.
            g.drawString(_str, LEFT_MARGIN + font_size + COLOR_BOX_TEXT_MARGIN, text_bot);
		}
        if(_clr != null) {
			g.setColor(_clr);
			g.fillRect(LEFT_MARGIN, text_bot - font_size, font_size, font_size);
		}
	}

	void setData(Color clr, String str) {
        _clr = clr;
        _str = str;
	}
}
