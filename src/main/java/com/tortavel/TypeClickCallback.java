/*
 * Receives a tap on a type option, with the tapped view and the type name.
 */
package com.tortavel;

import android.view.View;

public interface TypeClickCallback {
    void onTypeClick(View v, String type);
}
