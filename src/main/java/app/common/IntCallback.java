package app.common;

/**
 * Passes selected positions to PositionController.selectPosition; cleared positions are ignored.
 */
final class IntCallback implements PositionSource.Listener
{
    private PositionController owner;

    IntCallback(PositionController owner) {
        this.owner = owner;
    }

    @Override
    public final void onPositionSelected(int i)
    {
        PositionController.selectPosition(owner, i);
    }

    @Override
    public final void onPositionCleared(int i)
    {
    }
}
