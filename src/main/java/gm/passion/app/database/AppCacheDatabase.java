/*
 * Empty interface that declares no methods or constants.
 */
package gm.passion.app.database;

public interface AppCacheDatabase {
}
