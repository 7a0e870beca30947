/*
 * A lazily created singleton that hands out content creators; each create method returns a new
 * creator object, so callers never share creator state through the factory.
 */
package com.velreren.video.player.ui.overlay.contents;

public class ContentCreatorFactory
    implements ContentCreatorFactory2
{

    private ContentCreatorFactory()
    {
    }

    /**
     * Synchronized so that two threads making the first call at the same time cannot each build an
     * instance.
     */
    public static synchronized ContentCreatorFactory2 getInstance()
    {
        if(instance == null)
            instance = new ContentCreatorFactory();
        return instance;
    }

    @Override
    public ContentCreator createSimpleCreator()
    {
        return new SimpleContentsCreator();
    }

    @Override
    public ContentCreator createPortraitCreator()
    {
        return new PortraitContentCreator();
    }

    @Override
    public ContentCreator createDetailCreator()
    {
        return new DetailContentsCreator();
    }

    private static ContentCreatorFactory2 instance = null;

}
