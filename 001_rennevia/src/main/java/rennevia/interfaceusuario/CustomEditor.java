/*
 * Edits a table cell in a wrapped text area inside a scroll pane. The table receives the scroll
 * pane as the editor component, while the text area supplies the edited value.
 */
package rennevia.interfaceusuario;

import java.awt.Component;

import javax.swing.AbstractCellEditor;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.table.TableCellEditor;

/**
 * Edita o texto de uma célula em uma área de várias linhas com rolagem.
 */
public class CustomEditor extends AbstractCellEditor implements TableCellEditor {

	private static final long serialVersionUID = 1L;
	private final JTextArea texto = new JTextArea();
	private final JScrollPane rolagem = new JScrollPane(texto);

	public CustomEditor() {
		texto.setLineWrap(true);
		texto.setWrapStyleWord(true);
	}

	@Override
	public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row, int column) {
		texto.setFont(table.getFont());
		texto.setText(value == null ? "" : value.toString());
		return rolagem;
	}

	@Override
	public Object getCellEditorValue() {
		// Returns a String whatever type the cell held, so a null cell comes back as empty text.
		return texto.getText();
	}
}
