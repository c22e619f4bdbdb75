/*
 * Connects PositionSource.Listener to a PositionController, so that a selection calls
 * setCurrentItem on its pager through selectPosition.
 */
package app.common;

/**
 * Passes selected positions to PositionController.selectPosition; cleared positions are ignored.
 */
final class PositionForwarder implements PositionSource.Listener
{
    private PositionController owner;

    PositionForwarder(PositionController owner) {
        this.owner = owner;
    }

    @Override
    public final void onPositionSelected(int position)
    {
        PositionController.selectPosition(owner, position);
    }

    /**
     * Empty, because moving the pager needs only the new position.
     */
    @Override
    public final void onPositionCleared(int position)
    {
    }
}
