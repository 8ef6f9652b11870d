package flipboard.gui;

import android.content.Context;
import android.text.Editable;
import android.util.AttributeSet;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FLMentionEditText extends AutoCompleteTextView {
    public static final Pattern mentionPattern = Pattern.compile("(?s)(?:.*\\s)?@(\\w+)");
    public String serviceId;

    public FLMentionEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        addTextChangedListener(new FLMentionEditText$1(this));
    }

    public void setSearchResults(List<String> results) {
        if (results == null) {
            setAdapter(null);
        } else {
            setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_dropdown_item_1line, results));
            showDropDown();
        }
    }

    @Override
    protected void performFiltering(CharSequence text, int keyCode) {
    }

    @Override
    protected void replaceText(CharSequence username) {
        Editable text = getText();
        Matcher matcher = mentionPattern.matcher(text.subSequence(0, getSelectionEnd()));
        if (matcher.matches()) {
            text.replace(matcher.start(1) - 1, matcher.end(), "@" + username + " ");
            setSelection(matcher.start(1) + username.length() + 1);
        }
    }
}
