/*
 * Holds an order's route and load: start and end points, a count, an is_mutiple_oncar flag stored
 * as an int, and volume and weight as strings. All are read and written through plain getters and
 * setters.
 */
package com.dranevo.api.sdk.model.passanger.Return.MyOrderList;

public class Locations {
    public int count;

    public End end;
    /**
     * An int rather than a boolean; nothing here limits it to particular values.
     */
    public int is_mutiple_oncar;

    public Start start;
    /**
     * Volume and weight are kept as text, and this class enforces no unit or number format on
     * them.
     */
    public String volume;
    public String weight;

    public int getCount() {
        return count;
    }

    public End getEnd() {
        return end;
    }

    public int getIs_mutiple_oncar() {
        return is_mutiple_oncar;
    }

    public Start getStart() {
        return start;
    }

    public String getVolume() {
        return volume;
    }

    public String getWeight() {
        return weight;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setEnd(End end) {
        this.end = end;
    }

    public void setIs_mutiple_oncar(int is_mutiple_oncar) {
        this.is_mutiple_oncar = is_mutiple_oncar;
    }

    public void setStart(Start start) {
        this.start = start;
    }

    public void setVolume(String volume) {
        this.volume = volume;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }
}
