/*
 * Five log levels declared from DEBUG to NONE, with an entries list built once from values().
 */
package app.logging;

import enumutil.EnumEntriesFactory;

import kotlin.enums.EnumEntries;

public enum LogLevel2 {
  DEBUG,
  INFO,
  WARNING,
  ERROR,
  NONE;

  private static final EnumEntries<LogLevel2> entries = EnumEntriesFactory.create(values());
}
