/*
 * Read-only pair of a type name and a damage multiplier; TypeListAdapter reads only the name.
 */
package com.tortavel;

public class TypeMultiplier {
    private String type;
    private double multiplier;

    public TypeMultiplier(String type, double multiplier)
    {
        this.type = type;
        this.multiplier = multiplier;
    }

    public double getMultiplier() {
        return multiplier;
    }

    public String getType() {
        return type;
    }
}
