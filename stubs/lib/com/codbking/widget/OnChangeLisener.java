// Stand-in for codbking DatePicker's OnChangeLisener: the date as the pickers change.
package com.codbking.widget;

import java.util.Date;

public interface OnChangeLisener {
    void onChanged(Date date);
}
