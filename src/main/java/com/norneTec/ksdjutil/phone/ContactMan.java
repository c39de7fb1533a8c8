package com.norneTec.ksdjutil.phone;

/** A contact to store: a name and its phone numbers, comma separated. */
public class ContactMan {
    private String name;
    private String numbers;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNumbers() {
        return numbers;
    }

    public void setNumbers(String numbers) {
        this.numbers = numbers;
    }
}
