/*
 * Renders table cells as a wrapped text area. On each call it copies the table's font and its
 * selection or normal colours, then returns the same shared component for every cell.
 */
package rennevia.interfaceusuario;

import java.awt.Component;

import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.table.TableCellRenderer;

/**
 * Mostra o texto de uma célula em várias linhas (quebras "\n" e quebra automática por palavra).
 */
public class CustomCellRenderer extends JTextArea implements TableCellRenderer {

	private static final long serialVersionUID = 1L;

	public CustomCellRenderer() {
		setLineWrap(true);
		setWrapStyleWord(true);
		// Opaque is required so that the background set for each cell is actually painted.
		setOpaque(true);
	}

	@Override
	public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
		setFont(table.getFont());
		setForeground(isSelected ? table.getSelectionForeground() : table.getForeground());
		setBackground(isSelected ? table.getSelectionBackground() : table.getBackground());
		setText(value == null ? "" : value.toString());
		return this;
	}
}
