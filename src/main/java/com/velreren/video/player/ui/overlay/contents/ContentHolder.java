/*
 * Pairs a content view with a string tag, an integer type and a visibility flag; the detail
 * creator checks these tags to avoid adding the same content twice to a list.
 */
package com.velreren.video.player.ui.overlay.contents;

public class ContentHolder
{

    public ContentHolder(String s, int i, ContentView<?, ?> contentview)
    {
        // Every holder starts hidden until setVisible(true) is called.
        mIsVisible = false;
        mContent = contentview;
        mTag = s;
        mType = i;
    }

    public ContentView<?, ?> getContent()
    {
        return mContent;
    }

    public String getTag()
    {
        return mTag;
    }

    public int getType()
    {
        return mType;
    }

    public void setVisible(boolean flag)
    {
        mIsVisible = flag;
    }

    public boolean isVisible()
    {
        return mIsVisible;
    }

    @Override
    public String toString()
    {
        // The type is left out of this text; only tag, visibility and content appear.
        return (new StringBuilder()).append("ContentHolder{mTag='").append(mTag).append('\'').append(", mIsVisible=").append(mIsVisible).append(", mContent=").append(mContent).append('}').toString();
    }

    private ContentView<?, ?> mContent;
    private boolean mIsVisible;
    private String mTag;
    private int mType;
}
