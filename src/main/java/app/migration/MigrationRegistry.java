/*
 * Holds a static array of seven migration instances: one LastContactedAtMigration, three
 * SdkMigration kinds and three ActivityHolder entries.
 */
package app.migration;

public abstract class MigrationRegistry {

    public static final Migration[] MIGRATIONS = {
        new LastContactedAtMigration("last_contacted_at_migration"),
        new ActivityHolder(2),
        new SdkMigration(0),
        new SdkMigration(1),
        new SdkMigration(2),
        new ActivityHolder(0),
        new ActivityHolder(1)
    };
}
