package unnamed;

/** Column names and rows of cells for a TableItem. */
public final class TableModel {
    final String[] columns;
    final Object[][] rows;

    public TableModel(String[] columns, Object[][] rows) {
        this.columns = columns;
        this.rows = rows;
    }
}
