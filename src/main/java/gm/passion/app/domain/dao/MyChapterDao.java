package gm.passion.app.domain.dao;

/**
 * Declares no methods; MyChapterDao_Impl adds getByChapterId and insert as its own members.
 */
public interface MyChapterDao {
}
