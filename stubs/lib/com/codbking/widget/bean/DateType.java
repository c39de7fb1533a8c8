// Stand-in for codbking DatePicker's DateType: which fields DatePickDialog asks for.
package com.codbking.widget.bean;

public enum DateType {
    TYPE_YMD, TYPE_YMDHM
}
