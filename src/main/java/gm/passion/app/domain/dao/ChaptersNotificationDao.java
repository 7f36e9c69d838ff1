package gm.passion.app.domain.dao;

/**
 * Declares no methods, so implementing it adds no obligations.
 */
public interface ChaptersNotificationDao {
}
