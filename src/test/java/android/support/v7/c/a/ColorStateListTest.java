/*
 * Robolectric tests that compare colour state lists returned by a.a and b.a with the framework's
 * own lists for the same resource, matching them by toString. They also check that a.a throws
 * XmlPullParserException for XML whose root is an item element and for an empty document.
 */
package android.support.v7.c.a;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.util.Xml;

import java.io.StringReader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

@RunWith(RobolectricTestRunner.class)
public class ColorStateListTest {
    /**
     * Each test instance gets a fresh started activity, which supplies the context, resources and
     * theme.
     */
    private final Context context = Robolectric.setupActivity(com.tortavel.MainActivity.class);

    @Test
    public void lookupReturnsTheResourcesList() {
        ColorStateList list = b.a(context, android.R.color.primary_text_dark);
        // The lists are compared by their printed form, so states, colours and default colour must
        // all match in order.
        assertEquals(context.getColorStateList(android.R.color.primary_text_dark).toString(), list.toString());
    }

    @Test
    public void inflaterReadsStatesAndAlpha() throws Exception {
        Resources resources = context.getResources();
        // Six items with states, enabled=false among them; one item with alpha 0.4.
        int states = android.R.color.primary_text_dark;
        // This colour is looked up by name because it is not a public android.R.color constant.
        // getIdentifier gives 0 if the name is unknown, and getXml would then fail.
        int alpha = resources.getIdentifier("highlighted_text_material", "color", "android");
        for (int id : new int[] {states, alpha}) {
            // Each resource's XML is parsed with the activity theme and checked against what the
            // framework inflates from the same id.
            ColorStateList list = a.a(resources, resources.getXml(id), context.getTheme());
            assertEquals(context.getColorStateList(id).toString(), list.toString());
        }
    }

    @Test
    public void inflaterRefusesOtherRootsAndEmptyDocuments() throws Exception {
        // The first document has an item element as its root; the second has no root at all.
        for (String xml : new String[] {"<item/>", ""}) {
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(new StringReader(xml));
            assertThrows(XmlPullParserException.class, () -> a.a(context.getResources(), parser, null));
        }
    }
}
