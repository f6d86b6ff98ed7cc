package cra.standalone.paosubcontr.util;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

/**
 * Text field document that takes no more than the given number of characters.
 */
public class JTextFieldLimit extends PlainDocument {

	private static final long serialVersionUID = "cra.standalone.paosubcontr.util.JTextFieldLimit".hashCode();
	private int limit;

	public JTextFieldLimit(int limit) {
		this.limit = limit;
	}

	public void insertString(int offset, String str, AttributeSet attr) throws BadLocationException {
		// An insert that would pass the limit is dropped whole, not cut short, so a paste longer
		// than the room left adds nothing. A null insert is ignored.
		if (str != null && getLength() + str.length() <= limit) {
			super.insertString(offset, str, attr);
		}
	}
}
