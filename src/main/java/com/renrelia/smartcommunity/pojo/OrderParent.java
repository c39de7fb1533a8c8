package com.renrelia.smartcommunity.pojo;

/** A group row of the property-fee list (properPayExpadbaseAdapter): its name, total and check state. */
public class OrderParent {
    private String name;
    private double price;
    private boolean checked;

    public OrderParent(String name, double price, boolean checked) {
        this.name = name;
        this.price = price;
        this.checked = checked;
    }

    public String getName() {
        return name;
    }

    public double getPrice() {
        return price;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
