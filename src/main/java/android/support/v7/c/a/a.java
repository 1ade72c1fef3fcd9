/*
 * Parses a color state list XML resource into a `ColorStateList`. `a` moves the parser to the
 * first start tag and requires it to be `selector`. `inflate` then walks that element's direct
 * `item` children. For each item it reads the color and alpha through the theme when one is given,
 * turns every other attribute into a state id, and scales the color's alpha. Colors and state
 * specs are collected in two parallel growable arrays, then copied into arrays of the exact size.
 */
package android.support.v7.c.a;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.support.v4.graphics.ColorUtils;
import android.support.v7.appcompat.R;
import android.util.AttributeSet;
import android.util.StateSet;
import android.util.Xml;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

final class a
{
  /**
   * Multiplies the color's existing alpha by `alphaMod` and rounds the result, leaving the RGB
   * channels as they are; for example, alpha 200 with `alphaMod` 0.5 gives alpha 100.
   */
  private static int modulateColorAlpha(int color, float alphaMod)
  {
    return ColorUtils.setAlphaComponent(color, Math.round(Color.alpha(color) * alphaMod));
  }

  /**
   * The parser must be positioned before the root element. Anything ahead of the first start tag,
   * such as the document start, is skipped.
   */
  public static ColorStateList a(Resources resources, XmlPullParser parser, Resources.Theme theme)
    throws IOException, XmlPullParserException
  {
    AttributeSet attrs = Xml.asAttributeSet(parser);
    // Skips everything before the first start tag, stopping early at end of document.
    int type;
    do
      type = parser.next();
    while ((type != XmlPullParser.START_TAG) && (type != XmlPullParser.END_DOCUMENT));
    // The loop also stops at end of document, so reaching here without a start tag means the
    // document held no elements.
    if (type != XmlPullParser.START_TAG)
      throw new XmlPullParserException("No start tag found");
    return createFromXmlInner(resources, parser, attrs, theme);
  }

  private static ColorStateList createFromXmlInner(Resources resources, XmlPullParser parser, AttributeSet attrs, Resources.Theme theme)
    throws IOException, XmlPullParserException
  {
    String name = parser.getName();
    // Only a `selector` root is accepted; any other root tag is rejected and reported with the
    // parser's position.
    if (!name.equals("selector"))
      throw new XmlPullParserException(parser.getPositionDescription() + ": invalid color state list tag " + name);
    return inflate(resources, parser, attrs, theme);
  }

  private static TypedArray obtainAttributes(Resources resources, Resources.Theme theme, AttributeSet attrs, int[] styleAttrs)
  {
    // With no theme, attributes come from the resources alone; with a theme, they are read through
    // it so that theme attribute references can resolve.
    if (theme == null)
      return resources.obtainAttributes(attrs, styleAttrs);
    return theme.obtainStyledAttributes(attrs, styleAttrs, 0, 0);
  }

  private static ColorStateList inflate(Resources resources, XmlPullParser parser, AttributeSet attrs, Resources.Theme theme)
    throws IOException, XmlPullParserException
  {
    // This is the depth of the selector's children. An end tag shallower than this is the
    // selector's own closing tag, which ends the loop.
    int innerDepth = parser.getDepth() + 1;
    // The initial capacity is 20. `append` returns the array to keep using, which is why `colors`
    // and `stateSpecs` are reassigned after every item.
    int[][] stateSpecs = new int[20][];
    int[] colors = new int[stateSpecs.length];
    int count = 0;
    while (true)
    {
      int type = parser.next();
      if (type == XmlPullParser.END_DOCUMENT)
        break;
      int depth = parser.getDepth();
      if ((depth < innerDepth) && (type == XmlPullParser.END_TAG))
        break;
      // The `depth <= innerDepth` test limits matches to direct children of the selector, so
      // `item` tags nested deeper are ignored.
      if ((type == XmlPullParser.START_TAG) && (depth <= innerDepth) && (parser.getName().equals("item")))
      {
        TypedArray typedArray = obtainAttributes(resources, theme, attrs, R.styleable.ColorStateListItem);
        // An item without a color attribute falls back to magenta.
        int baseColor = typedArray.getColor(R.styleable.ColorStateListItem_android_color, Color.MAGENTA);
        float alphaMod = 1.0F;
        // `android:alpha` takes precedence over the app's own `alpha` attribute. If neither is
        // set, 1.0 leaves the color's alpha unchanged.
        if (typedArray.hasValue(R.styleable.ColorStateListItem_android_alpha))
          alphaMod = typedArray.getFloat(R.styleable.ColorStateListItem_android_alpha, 1.0F);
        else if (typedArray.hasValue(R.styleable.ColorStateListItem_alpha))
          alphaMod = typedArray.getFloat(R.styleable.ColorStateListItem_alpha, 1.0F);
        typedArray.recycle();
        int stateCount = 0;
        int attributeCount = attrs.getAttributeCount();
        // The spec is sized for every attribute, and only the first `stateCount` entries are
        // filled. The unused tail is trimmed at the `trimStateSet` call.
        int[] stateSpec = new int[attributeCount];
        int attrIndex = 0;
        while (attrIndex < attributeCount)
        {
          int stateResId = attrs.getAttributeNameResource(attrIndex);
          // Every attribute except the color and the two alpha attributes is treated as a state.
          // For example, `state_pressed="true"` adds its id, while `state_enabled="false"` adds
          // the negated id.
          if ((stateResId != android.R.attr.color) && (stateResId != android.R.attr.alpha) && (stateResId != R.attr.alpha))
          {
            // a state set to false is stored as a negative id
            if (!attrs.getAttributeBooleanValue(attrIndex, false))
              stateResId = -stateResId;
            stateSpec[stateCount] = stateResId;
            stateCount++;
          }
          attrIndex++;
        }
        // An item with no state attributes produces an empty spec.
        int[] trimmedSpec = StateSet.trimStateSet(stateSpec, stateCount);
        int itemColor = modulateColorAlpha(baseColor, alphaMod);
        colors = GrowingArrayUtils.append(colors, count, itemColor);
        stateSpecs = GrowingArrayUtils.append(stateSpecs, count, trimmedSpec);
        count++;
      }
    }
    // Only the `count` filled entries are copied out, so a selector with no items yields a list
    // with no entries.
    int[] resultColors = new int[count];
    int[][] resultSpecs = new int[count][];
    System.arraycopy(colors, 0, resultColors, 0, count);
    System.arraycopy(stateSpecs, 0, resultSpecs, 0, count);
    return new ColorStateList(resultSpecs, resultColors);
  }
}
