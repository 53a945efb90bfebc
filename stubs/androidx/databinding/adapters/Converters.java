/*
 * Stand-in for the data-binding runtime (androidx.databinding), which no registry here serves.
 * The conversion the bindings apply to a colour bound to a tint.
 */
package androidx.databinding.adapters;

import android.content.res.ColorStateList;

/** Conversions bindings apply between an expression's type and a setter's. */
public class Converters {

    /** A colour as the state list that holds it for every state. */
    public static ColorStateList convertColorToColorStateList(int color) {
        return ColorStateList.valueOf(color);
    }
}
