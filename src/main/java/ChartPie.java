/*
 * Canvas that paints a tilted three-dimensional pie from the ChartData percentages. paint() first
 * draws the darker side walls of slices that reach the front half, then draws each slice's top
 * face over them with fillArc. Both passes walk the same angles. draw_side clips a rounded body
 * shape to the horizontal span of one slice to show only that slice's wall.
 */
import java.awt.Canvas;
import java.awt.Graphics;
import java.awt.Rectangle;

class ChartPie extends Canvas {

    ChartData _data;

    ChartPie() {}

	ChartPie(ChartData data) {
        create(data);
	}

	public void create(ChartData data) 	{
        _data = data;
	}

	// Draws the visible side wall of the pie between the given angles
	void draw_side(Graphics g, int x0, int y0, int width, int height, int start_angle, int dangle) {
		// Walls show only on the lower half, from 180 to 360 degrees, where the cosine rises from
		// -1 to 1, so p1 to p2 is the slice's left-to-right span.
		int x_center = width/2;
		int y_center = height/2;
		double sa = start_angle*Math.PI/180;
		double ea = (start_angle+dangle)*Math.PI/180;
		int p1 = x_center+(int)(x_center*Math.cos(sa));
		int p2 = x_center+(int)(x_center*Math.cos(ea));

		g.clipRect(x0+p1, y0+y_center, p2-p1+1, y_center+_data._thickness);
		// A round rectangle with corner arcs the size of the ellipse, stretched down by
		// _thickness, forms the pie body, and the clip is then reset to the pie's bounding box.
		g.fillRoundRect(x0, y0, width, height+_data._thickness, width, height);
		g.setClip(x0, y0, width, height+_data._thickness);
	}

	public void paint(Graphics g) {
        if(_data == null) {
			return;
		}

        Rectangle r = getBounds();
		// The pie fits the shorter side, its height is scaled by _vscale, and the block including
		// the wall is centred.
		int pie_width = Math.min(r.height,r.width)-1;
		int pie_height = (int)(pie_width*_data._vscale);
		int pie_x = (r.width-pie_width)/2;
		int pie_y = (r.height-pie_height-_data._thickness)/2;

		int start_angle=0;
        int angle=0;
        int i=0;

        while(i < _data._fPercent.length) {
            if(i < (_data._fPercent.length-1)) {
                // Angles are truncated, so the last slice takes 360 minus the sum of the others;
                // for example, 33.3% gives 119 degrees.
                angle = (int)(360*_data._fPercent[i].floatValue()/100);
			} else {
				angle = 360-start_angle;
			}
			// Only the part of a sector past 180 degrees has a visible side
			if((start_angle+angle) > 180) {
                g.setColor(_data._color[i].darker());
				int sa;
				int da;
				// A slice straddling 180 keeps only its part past 180: a start of 150 and an angle
				// of 60 give sa 180 and da 30.
				if(start_angle < 180) {
					sa = 180;
					da = angle-(180-start_angle);
				} else {
					sa = start_angle;
					da = angle;
				}
                draw_side(g, pie_x, pie_y, pie_width, pie_height, sa, da);
			}
			start_angle += angle;
            i++;
		}
        i = 0;
        start_angle = 0;
        angle = 0;
        while(i < _data._fPercent.length) {
            if(i < (_data._fPercent.length-1)) {
                angle = (int)(360*_data._fPercent[i].floatValue()/100);
			} else {
				angle = 360-start_angle;
			}
            g.setColor(_data._color[i]);
			g.fillArc(pie_x, pie_y, pie_width, pie_height, start_angle, angle);
			start_angle += angle;
            i++;
		}
	}
}
