package gm.passion.app.data.migrations;

public abstract class NotificationMigrations {
    /**
     * Created once at class load; every reader shares this single instance.
     */
    public static final Migrations$MIGRATION_1_2$1 MIGRATION_1_2 = new Migrations$MIGRATION_1_2$1(15, 0);
}
