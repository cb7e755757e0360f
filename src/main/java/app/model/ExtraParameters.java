/*
 * Mutable holder for six optional descriptive values of an event, each read and written through
 * its own getter and setter, with no validation.
 */
package app.model;

/**
 * Holder for additional parameters
 */

public class ExtraParameters {
    /**
     * A primitive, so it reads 0 when setCode is never called; the string fields read null in that
     * case.
     */
    private int code;
    private String tag;
    private String group;
    private String category;
    private String title;
    private String label;

    public int getCode() {
        return code;
    }

    public String getTag() {
        return tag;
    }

    public String getGroup() {
        return group;
    }

    public String getCategory() {
        return category;
    }

    public String getTitle() {
        return title;
    }

    public String getLabel() {
        return label;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setGroup(String group) {
        this.group = group;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setPriority(int intCode) {
        // the value is not stored
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setLabel(String label) {
        this.label = label;
    }
}
