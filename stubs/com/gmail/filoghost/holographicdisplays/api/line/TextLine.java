// Stand-in for HolographicDisplays' TextLine.
package com.gmail.filoghost.holographicdisplays.api.line;

public class TextLine extends HologramLine {

    public void setText(String text) {
        value = text;
    }
}
