/*
 * OnReceiveContentListener that pastes clip items as text into a TextView's Editable. Content from
 * the input method is returned unconsumed; otherwise each item is coerced to plain or styled text
 * by coerceItemText, the first non-null one replaces the selection through replaceSelection, and
 * each later one is inserted after a newline at the cursor. Returning null tells the caller
 * everything was consumed.
 */
package app.widget;

import android.content.ClipData;
import android.content.Context;
import android.text.Editable;
import android.text.Selection;
import android.text.Spanned;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

import androidx.core.view.ContentInfoCompat;
import androidx.core.view.OnReceiveContentListener;

/**
 * Listener that inserts the text of received content
 * into the editable text of a TextView.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
public final class ReceiveContentHelper implements OnReceiveContentListener {
    public static final String TAG = "ReceiveContent";

    @Nullable
    @Override
    public ContentInfoCompat onReceiveContent(
           @NonNull View view, @NonNull ContentInfoCompat content) {
        if (Log.isLoggable(TAG, Log.DEBUG)) {
            Log.d(TAG, "onReceiveContent: " + content);
        }
        // content from the input method is returned unconsumed
        if (content.getSource() == ContentInfoCompat.SOURCE_INPUT_METHOD) {
            return content;
        }

        ClipData clip = content.getClip();
        int flags = content.getFlags();
        // The view must be a TextView whose text is Editable, or these casts throw.
        Editable editable = (Editable) ((TextView) view).getText();
        Context context = ((TextView) view).getContext();
        boolean firstItem = true;
        for (int i = 0; i < clip.getItemCount(); i++) {
            CharSequence itemText =
                    coerceItemText(context, clip.getItemAt(i), flags);
            if (itemText != null) {
                // Items that coerce to null are skipped and do not use up the first-item slot.
                if (firstItem) {
                    replaceSelection(editable, itemText);
                    firstItem = false;
                } else {
                    // Both inserts use the current selection end, so the newline and the item
                    // follow the text already pasted.
                    editable.insert(Selection.getSelectionEnd(editable), "\n");
                    editable.insert(Selection.getSelectionEnd(editable), itemText);
                }
            }
        }
        // all content was consumed
        return null;
    }

    public static CharSequence coerceItemText(
      @NonNull Context context, @NonNull ClipData.Item item, int flags) {
        // FLAG_CONVERT_TO_PLAIN_TEXT requests plain text
        boolean styled = (flags & ContentInfoCompat.FLAG_CONVERT_TO_PLAIN_TEXT) == 0;
        if (!styled) {
            CharSequence text = item.coerceToText(context);
            return (text instanceof Spanned)
                    ? ((Spanned) text).toString()
                    : text;
        } else {
            return item.coerceToStyledText(context);
        }
    }

    public static void replaceSelection(
      @NonNull Editable editable, @NonNull CharSequence inserting) {
        int selectionStart = Selection.getSelectionStart(editable);
        int selectionEnd = Selection.getSelectionEnd(editable);
        // min and max order a backwards selection and clamp -1 for none: start 5, end 2 replaces
        // 2..5; both -1 insert at 0.
        int start = Math.max(0, Math.min(selectionStart, selectionEnd));
        int end = Math.max(0, Math.max(selectionStart, selectionEnd));
        // Collapsing the cursor to end first leaves it after the inserted text once the range is
        // replaced.
        Selection.setSelection(editable, end);
        editable.replace(start, end, inserting);
    }

}
