/*
 * Click handler for one type cell that forwards its type name to the callback held by its
 * TypeGridAdapter, looked up at click time.
 */
package com.tortavel;

import android.view.View;

class TypeOptionClickListener implements View.OnClickListener {

    final TypeGridAdapter adapter;
    final String typeName;

    TypeOptionClickListener(TypeGridAdapter adapter, String typeName)
    {
        this.adapter = adapter;
        this.typeName = typeName;
    }

    @Override
    public void onClick(View v) {
        adapter.listener.onTypeClick(v, typeName);
    }
}
