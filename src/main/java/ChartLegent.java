/*
 * Legend panel that lists the three slices as six rows in one column: for each slice, a colored
 * title row, then a row with its value in MB and its rounded percentage. create() must be called
 * after ChartData.get(), because setTitles reads _fPercent and builds the value strings that
 * setPanelItems then adds.
 */
import java.awt.Canvas;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.Panel;

class ChartLegent extends Panel {

    ChartData   _data;
    String      _sFreeSpaceValue;
    String      _sDBSpaceValue;
    String      _sAppSpaceValue;

    Canvas      _cnvFreeSpaceColor = new Canvas();
    Canvas      _cnvDBSpaceColor = new Canvas();
    Canvas      _cnvAppSpaceColor = new Canvas();

    ChartLegent() {
        setLayout(new GridLayout(6,1,5,0));
	}

    public void create(ChartData data) {
		_data = data;
		setTitles(_data);
		setPanelItems(_data);
	}

    public Insets getInsets() {
        return new Insets(10, 10, 10, 10);
    }

	public void setPanelItems(ChartData data) {
        // Rows are added in order, alternating title and value, and value rows pass a null color
        // so no box is drawn.
        add(new ChartLegentLine(data._color[0], data._sDBSpaceTitle));
        add(new ChartLegentLine(null, _sDBSpaceValue));
        add(new ChartLegentLine(data._color[1], data._sFreeSpaceTitle));
        add(new ChartLegentLine(null, _sFreeSpaceValue));
        add(new ChartLegentLine(data._color[2], data._sAppSpaceTitle));
        add(new ChartLegentLine(null, _sAppSpaceValue));
	}

	public void setTitles(ChartData data) {
		int[] percentInt = new int[data._fPercent.length];
        int i = 0;
		int percentSum=0;
        while(i < (data._fPercent.length-1)) {
            // Example: 33.3, 33.3 and 33.4 round to 33 and 33 for the first two, which leaves 34
            // for the last.
            percentInt[i] = Math.round(data._fPercent[i].floatValue());
            percentSum+=percentInt[i];
            i++;
		}
        // The last entry takes the rest so the rounded values add up to 100
        percentInt[i] = 100 - percentSum;
        
        _sDBSpaceValue = data._sDBSpaceValue + " MB, " + percentInt[0] + " %";
        _sFreeSpaceValue = data._sFreeSpaceValue + " MB, " + percentInt[1] + " %";
        _sAppSpaceValue = data._sAppSpaceValue + " MB, " + percentInt[2] + " %";
	}

}
