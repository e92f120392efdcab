// Stand-in for HolographicDisplays' HologramLine.
package com.gmail.filoghost.holographicdisplays.api.line;

public abstract class HologramLine {

    Object value;

    public String toString() {
        return String.valueOf(value);
    }
}
