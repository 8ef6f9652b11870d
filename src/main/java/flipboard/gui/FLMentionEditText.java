/*
 * An autocomplete field that searches usernames for the @mention being typed before the caret and
 * inserts the chosen name. The nested watcher matches the text after each change and starts a
 * search. Its observer hands the results back only if that text is still the latest, and
 * replaceText then swaps the partial mention for the pick. Nothing is searched until serviceId
 * equals the literal the watcher checks.
 */
package flipboard.gui;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;

import flipboard.service.FlapClient;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class FLMentionEditText extends AutoCompleteTextView {
    public static final Pattern mentionPattern = Pattern.compile("(?s)(?:.*\\s)?@(\\w+)");
    public String serviceId;

    public FLMentionEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        addTextChangedListener(new MentionTextWatcher(this));
    }

    public void setSearchResults(List<String> results) {
        if (results == null) {
            setAdapter(null);
        } else {
            setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_dropdown_item_1line, results));
            showDropDown();
        }
    }

    /**
     * Built-in filtering is turned off, so the dropdown lists the server results as given rather
     * than filtering them by the field's text.
     */
    @Override
    protected void performFiltering(CharSequence text, int keyCode) {
    }

    @Override
    protected void replaceText(CharSequence username) {
        Editable text = getText();
        Matcher matcher = mentionPattern.matcher(text.subSequence(0, getSelectionEnd()));
        if (matcher.matches()) {
            // Example: for "@bo hi @jo" with the caret at 10, group 1 starts at 8, so characters 7
            // to 10 become "@joanna " and the caret moves to 8 + 6 + 1 = 15, just after the space.
            // Any text past the caret is kept.
            text.replace(matcher.start(1) - 1, matcher.end(), "@" + username + " ");
            setSelection(matcher.start(1) + username.length() + 1);
        }
    }

    /**
     * Special TextWatcher to handle searching a list of results
     */
    static class MentionTextWatcher extends FLTextWatcherAdapter {
        CharSequence lastText;
        final FLMentionEditText editText;

        MentionTextWatcher(FLMentionEditText text) {
            super();
            this.editText = text;
        }

        @Override
        public void afterTextChanged(Editable editable) {
            if (this.editText.serviceId != null) {
                if (this.editText.serviceId.equals("flipboard")) {
                    // Only the text before the caret is matched, so a mention typed mid-text is found;
                    // matches() needs the whole prefix to fit the pattern.
                    CharSequence sequence = this.editText.getText().subSequence(0, this.editText.getSelectionEnd());
                    // This is recorded even when nothing matches, so typing past a mention makes
                    // pending results stale.
                    this.lastText = sequence;
                    Matcher matcher = FLMentionEditText.mentionPattern.matcher(sequence);
                    if (matcher.matches()) {
                        if (!this.editText.isPopupShowing()) {
                            // Old results are cleared only while the popup is closed, so an open list
                            // stays filled during a new search.
                            this.editText.setSearchResults(null);
                        }

                        FlapClient.searchMentions(matcher.group(1)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new MentionResultsObserver(this, sequence));
                    }

                }
            }
        }
    }

    static class MentionResultsObserver implements Observer<List<String>> {
        final MentionTextWatcher watcher;
        final CharSequence text;

        MentionResultsObserver(MentionTextWatcher watcher, CharSequence text) {
            this.watcher = watcher;
            this.text = text;
        }

        @Override
        public void onNext(List<String> usernames) {
            // An older, slower reply never overwrites results for newer text. A failed search
            // leaves the list as it was.
            if (TextUtils.equals(this.watcher.lastText, this.text)) {
                this.watcher.editText.setSearchResults(usernames);
            }
        }

        @Override
        public void onError(Throwable error) {
        }

        @Override
        public void onCompleted() {
        }
    }
}
