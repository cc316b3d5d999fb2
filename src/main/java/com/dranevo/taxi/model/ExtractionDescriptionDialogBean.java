package com.dranevo.taxi.model;

/** One row of a dialog that explains an amount: a name and its text. */
public class ExtractionDescriptionDialogBean {
    private String name;
    private String value;

    public ExtractionDescriptionDialogBean(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

}
