package flipboard.gui;

import android.text.Editable;

import flipboard.service.FlapClient;

import java.util.regex.Matcher;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
* Special TextWatcher to handle searching a list of results
*/
class FLMentionEditText$1 extends FLTextWatcherAdapter {
	CharSequence lastText;
	final FLMentionEditText editText;

	FLMentionEditText$1(FLMentionEditText text) {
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
				this.lastText = sequence;
				Matcher matcher = FLMentionEditText.mentionPattern.matcher(sequence);
				if (matcher.matches()) {
					if (!this.editText.isPopupShowing()) {
						// Old results are cleared only while the popup is closed, so an open list
						// stays filled during a new search.
						this.editText.setSearchResults(null);
					}

					FlapClient.searchMentions(matcher.group(1)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new FLMentionEditText$1$1(this, sequence));
				}

			}
		}
	}
}
