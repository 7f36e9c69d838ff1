/*
 * DataSource.Factory whose every created source comes from PlaceholderDataSource.d().
 */
package androidx.media3.datasource;

public final class D_2 implements DataSource.Factory {
    @Override
    public final DataSource createDataSource() {
        return PlaceholderDataSource.d();
    }
}
