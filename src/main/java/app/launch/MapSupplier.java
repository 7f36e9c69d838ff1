/*
 * A MapProvider whose provideMap returns the map from LaunchMapFactory.createMap().
 */
package app.launch;

import java.util.Map;

import provider.MapProvider;

public final class MapSupplier implements MapProvider {
  @Override
  public final Map provideMap() {
    return LaunchMapFactory.createMap();
  }
}
