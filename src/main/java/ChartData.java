/*
 * Holds the chart's three slices (titles, raw value strings, percentages and colors) read from the
 * applet parameters data1 to data3, each in the form title=value. get() parses the parameters in
 * order, builds the color array and calls init(), which converts the values to numbers and
 * rescales them so the three percentages sum to 100. The legend and the pie then read the public
 * fields, indexing _fPercent and _color as 0 for data1, 1 for data2 and 2 for data3.
 */
import java.applet.Applet;
import java.awt.Color;

class ChartData {

    Applet          _applet;
    public String   _sFreeSpaceTitle = new String();
    public String   _sDBSpaceTitle = new String();
    public String   _sAppSpaceTitle = new String();
    public String   _sFreeSpaceValue = new String();
    public String   _sDBSpaceValue = new String();
    public String   _sAppSpaceValue = new String();
    /**
     * After init() these hold percentages of the three-value sum, not the parsed numbers.
     */
    public Float    _fFreeSpacePercent;
    public Float    _fDBSpacePercent;
    public Float    _fAppSpacePercent;
    public Float[]  _fPercent;
    protected String _title = new String();
    protected String _value = new String();

    public Color    _clrDBSpace = Color.red;
    public Color    _clrFreeSpace = Color.green;
    public Color    _clrAppSpace = Color.blue;
    public Color[]  _color;
    /**
     * Pixel height of the pie's side wall, which ChartPie adds below the ellipse.
     */
    public int      _thickness = 20;
    /**
     * Pie height as a fraction of its width, which gives the tilted look.
     */
    public float    _vscale = 0.7f;

    public ChartData() {}

    public ChartData(Applet applet) {
        _applet = applet;
	}

	public void get() {
        // Each parseParam call overwrites _title and _value, so they are copied before the next
        // call. A missing parameter gives an empty title and value, which counts as zero.
        parseParam(_applet.getParameter("data1"));
        _sDBSpaceTitle = _title;
        _sDBSpaceValue = _value;
        parseParam(_applet.getParameter("data2"));
        _sFreeSpaceTitle = _title;
        _sFreeSpaceValue = _value;
        parseParam(_applet.getParameter("data3"));
        _sAppSpaceTitle = _title;
        _sAppSpaceValue = _value;
        // The index order here must match _fPercent, so slot 1, the data2 slice, is drawn in a
        // darker green.
        _fPercent = new Float[3];
        _color = new Color[3];
        _color[0] = Color.red;
        _color[1] = Color.green;
        _color[1] = _color[1].darker();
        _color[2] = Color.blue;
        init();
    }

    public void get(Applet applet) {
        _applet = applet;
        get();
    }

	protected void init() {
        try {
            _fDBSpacePercent = Float.valueOf(_sDBSpaceValue);
        } catch (NumberFormatException nfe) {
            // A value that is not a plain number, such as "12MB", falls back to zero.
            _fDBSpacePercent = 0f;
        }
        try {
            _fFreeSpacePercent = Float.valueOf(_sFreeSpaceValue);
        } catch (NumberFormatException nfe) {
            _fFreeSpacePercent = 0f;
        }
        try {
            _fAppSpacePercent = Float.valueOf(_sAppSpaceValue);
        } catch (NumberFormatException nfe) {
            _fAppSpacePercent = 0f;
        }

		// Turn the raw values into percentages of their sum
		float fSpacePercentSum = _fDBSpacePercent + _fFreeSpacePercent + _fAppSpacePercent;
		// Example: raw values 30, 50 and 20 give a sum of 100 and percentages 30, 50 and 20, while
		// raw values 1, 1 and 2 give 25, 25 and 50.
		float fDBSpacePercent= (100*_fDBSpacePercent)/fSpacePercentSum;
		float fFreeSpacePercent = (100*_fFreeSpacePercent)/fSpacePercentSum;
		// Taken by subtraction so the three values total 100 despite rounding in the two
		// divisions.
		float fAppSpacePercent = 100-fDBSpacePercent-fFreeSpacePercent;

		_fFreeSpacePercent = fFreeSpacePercent;
		_fDBSpacePercent = fDBSpacePercent;
 		_fAppSpacePercent = fAppSpacePercent;

		_fPercent[0] = _fDBSpacePercent;
		_fPercent[1] = _fFreeSpacePercent;
		_fPercent[2] = _fAppSpacePercent;
	}

	// Splits "title=value" into _title and _value
	protected void parseParam(String s) {
		_title="";
		_value="";
		if(s == null) return;
        int i = 0;
        // Only the first '=' splits: "a=b=c" gives title "a" and value "b=c", and with no '=' the
        // whole string becomes the title and the value stays empty.
        while((i < s.length()) && (s.charAt(i) !='=')) {
			_title = _title + s.charAt(i);
            i++;
		}
        // Steps past the '=' so it is not copied into the value.
        i++;
        while(i < s.length()) {
            _value = _value + s.charAt(i);
            i++;
		}
	}
}
