package gm.passion.app.domain.dao;

import gm.passion.app.models.entity.MyChapter;

import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Writes one MyChapter inside its own transaction; nothing is committed unless the adapter call
 * returns normally.
 */
public final class MyChapterDao_Impl$WriteTask implements Callable<Unit> {
    // 0 inserts the chapter, any other value updates it
    public final  int variant;
    public final MyChapterDao_Impl owner;
    public final MyChapter chapter;
    public MyChapterDao_Impl$WriteTask(MyChapterDao_Impl owner, MyChapter chapter, int variant) {
        this.variant = variant;
        this.owner = owner;
        this.chapter = chapter;
    }

    public Unit execute() {
        switch(this.variant){
            case 0: {
                owner.__db.beginTransaction();
                try {
                    owner.__insertionAdapterOfMyChapter.insert(chapter);
                    // Success must be marked before endTransaction for the write to commit; if the
                    // insert throws, endTransaction rolls it back.
                    owner.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    owner.__db.endTransaction();
                }
            }
            default: {
                owner.__db.beginTransaction();
                try {
                    // handle matches on id, so a chapter whose row does not exist is not written.
                    owner.__updateAdapterOfMyChapter.handle(chapter);
                    owner.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    owner.__db.endTransaction();
                }
            }
        }
    }

    @Override
    public Unit call() {
        switch(this.variant){
            case 0:
                return execute();
            default:
                return execute();
        }

    }
}
