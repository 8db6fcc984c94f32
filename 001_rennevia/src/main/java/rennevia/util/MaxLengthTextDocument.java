package rennevia.util;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

/**
 * Text document that holds at most setMaxChars characters; typed or pasted text beyond the limit
 * is cut off.
 */
public class MaxLengthTextDocument extends PlainDocument {

	private static final long serialVersionUID = 1L;

	private int maxChars = Integer.MAX_VALUE;

	public void setMaxChars(int maxChars) {
		this.maxChars = maxChars;
	}

	@Override
	public void insertString(int offs, String str, AttributeSet a) throws BadLocationException {
		if (str == null) {
			return;
		}
		int livre = maxChars - getLength();
		if (livre <= 0) {
			return;
		}
		super.insertString(offs, str.length() > livre ? str.substring(0, livre) : str, a);
	}
}
