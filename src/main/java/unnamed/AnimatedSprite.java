/*
 * Holds a sprite's image, which can be split into a grid of equal frames, along with a position
 * and other optional motions that advanceMotion moves forward together. The image is either given
 * directly or fetched by key from a ResourceLoader the first time currentImage needs it. After
 * setFrameSize, the next currentImage call cuts the sheet into frames, and from then on it picks a
 * frame from the time of the x motion. The setters replace a motion with a linear or eased one
 * built by createMotion.
 */
package unnamed;

public final class AnimatedSprite
{
    private int anchor = -1;
    ImageUtil image;
    private ImageUtil[] frames;
    private int frameWidth;
    private int frameHeight;
    private String imageKey;
    private ResourceLoader imageSource;
    /**
     * A negative frameInterval means the image is returned whole; setFrameSize stores a value of
     * zero or more, which turns on frame selection in currentImage.
     */
    private int frameInterval = -1;
    private int tag = -1;
    /**
     * Starting as true keeps currentImage from cutting frames until setFrameSize clears it.
     */
    private boolean framesCut = true;
    /**
     * Both factories set xMotion and yMotion, and advanceMotion advances them without a null
     * check; the other four stay null until their setter runs, and advanceMotion skips them while
     * they are null.
     */
    Motion xMotion;
    Motion yMotion;
    Motion angleMotion;
    Motion widthMotion;
    Motion heightMotion;
    Motion frameMotion;

    private AnimatedSprite()
    {
    }

    public static AnimatedSprite createFromImage(ImageUtil image, int x, int y)
    {
        AnimatedSprite sprite = new AnimatedSprite();
        sprite.image = image;
        // Each coordinate is a motion that starts and ends at the same value, so the sprite stays
        // at the given point.
        sprite.xMotion = Motion.linear(x, x, 1);
        sprite.xMotion.setDelay(Long.MAX_VALUE);
        sprite.yMotion = Motion.linear(y, y, 1);
        sprite.yMotion.setDelay(Long.MAX_VALUE);
        return sprite;
    }

    /**
     * framesCut false marks the frames as still to be cut; currentImage sets it true after
     * cutting them.
     */
    public final void setFrameSize(int frameWidth, int frameHeight, int frameInterval)
    {
        this.frameWidth = frameWidth;
        this.frameHeight = frameHeight;
        this.frameInterval = frameInterval;
        this.framesCut = false;
    }

    public static AnimatedSprite createFromSource(String key, ResourceLoader source, int x, int y)
    {
        AnimatedSprite sprite = new AnimatedSprite();
        sprite.imageKey = key;
        sprite.imageSource = source;
        sprite.xMotion = Motion.linear(x, x, 1);
        sprite.xMotion.setDelay(Long.MAX_VALUE);
        sprite.yMotion = Motion.linear(y, y, 1);
        sprite.yMotion.setDelay(Long.MAX_VALUE);
        return sprite;
    }

    /**
     * Returns what to draw now: the whole image, or the frame for the current time when frames are
     * enabled. Returns null while the loader has not yet produced an image.
     */
    final ImageUtil currentImage()
    {
        if (this.image == null && this.imageSource != null)
        {
            this.image = this.imageSource.getImage(this.imageKey);
            // A null from the loader leaves imageSource set, so the next call tries again.
            if (this.image == null)
            {
                return null;
            }
            // Clearing the loader after a successful load stops any further fetches.
            this.imageSource = null;
        }

        if (this.frameInterval >= 0)
        {
            if (!this.framesCut)
            {
                // Whole frames per row times whole rows: a 100x50 sheet with 20x20 frames gives 5 * 2
                // = 10 frames.
                this.frames = new ImageUtil[this.image.getWidth() / this.frameWidth * (this.image.getHeight() / this.frameHeight)];
                int x = 0;
                int y = 0;
                for (int index = 0; index < this.frames.length; ++index)
                {
                    frames[index] = this.image.crop(x, y, this.frameWidth, this.frameHeight, true);
                    x += this.frameWidth;
                    // Wraps to the next row when the next frame would pass the right edge: on a
                    // 100-wide sheet with 20-wide frames, the fifth frame is cut at x 80 and the
                    // sixth at x 0 one row down.
                    if (x + this.frameWidth > this.image.getWidth())
                    {
                        x = 0;
                        y += this.frameHeight;
                    }
                }

                // When the microedition.platform property is set, the full sheet is released after
                // cutting, so later calls rely on the frames alone.
                if (System.getProperty("microedition.platform") != null)
                {
                    this.image = null;
                }
                // frames are cut; later calls reuse them
                this.framesCut = true;
            }

            // The frame clock is xMotion's time, so a motion installed by setXMotion also drives
            // frame selection.
            long time = this.xMotion.getTime();
            int count = Math.max(1, this.frames.length);
            // Divides the time by the interval and wraps by the frame count: interval 100, time
            // 1250 and 10 frames give 12 % 10, which is frame 2. Math.max(1, ...) prevents
            // division by zero for an interval of 0, and the clamps keep the index between 0 and
            // count - 1.
            int frame = Math.min(Math.max(0, (int)((time / Math.max(1, this.frameInterval)) % count)), count - 1);
            return frames[frame];
        }

        return this.image;
    }

    private static void applyMotion(Motion motion, int time)
    {
        if (motion != null)
        {
            motion.advance(time);
        }
    }

    /**
     * Passes the same time to every motion.
     */
    final void advanceMotion(int time)
    {
        this.xMotion.advance(time);
        this.yMotion.advance(time);

        applyMotion(this.angleMotion, time);
        applyMotion(this.widthMotion, time);
        applyMotion(this.heightMotion, time);
        applyMotion(this.frameMotion, time);
    }

    public final void setXMotion(int mode, int start, int end, int min, int max)
    {
        this.xMotion = createMotion(mode, start, end, min, max);
    }

    public final void setYMotion(int mode, int start, int end, int min, int max)
    {
        this.yMotion = createMotion(mode, start, end, min, max);
    }

    public final void setAngleMotion(int mode, int start, int end, int min, int max)
    {
        this.angleMotion = createMotion(mode, start, end, min, max);
    }

    public final void setFrameMotion(int mode, int start, int end, int min, int max)
    {
        this.frameMotion = createMotion(mode, start, end, min, max);
    }

    public final void setWidthMotion(int mode, int start, int end, int min, int max)
    {
        this.widthMotion = createMotion(mode, start, end, min, max);
    }

    public final void setHeightMotion(int mode, int start, int end, int min, int max)
    {
        this.heightMotion = createMotion(mode, start, end, min, max);
    }

    /**
     * Mode 1 builds a linear motion and mode 2 an eased one between min and max. Any other mode
     * throws before the caller's field is assigned, so the old motion stays. The third argument is
     * start + end and start becomes the delay: start 200 and end 500 give 700 with a delay of 200.
     */
    private static Motion createMotion(int mode, int start, int end, int min, int max)
    {
        Motion motion;
        switch (mode)
        {
            case 1:
                motion = Motion.linear(min, max, start + end);
                break;
            case 2:
                motion = Motion.eased(min, max, start + end);
                break;
            default:
                throw new IllegalArgumentException("Motion type: " + mode);
        }
        motion.setDelay(start);
        return motion;
    }

    public final int getAnchor()
    {
        return this.anchor;
    }

    public final void setAnchor(int anchor)
    {
        this.anchor = anchor;
    }

    public final int getTag()
    {
        return this.tag;
    }

    public final void setTag(int tag)
    {
        this.tag = tag;
    }
}
