package news.letknow.wallet.ui;

import android.view.animation.Animation;
import android.view.animation.RotateAnimation;

/**
 * The half turn of the button that swaps the crypto and fiat sides of an amount.
 */
public final class FlipAnimations {

    private static final long DURATION_MS = 250;

    private FlipAnimations() {
    }

    /**
     * A half turn, clockwise from the crypto side and back from the fiat side; onFlipped runs when
     * it ends.
     */
    public static Animation createFlip(boolean fromCrypto, Runnable onFlipped) {
        RotateAnimation flip = fromCrypto
                ? new RotateAnimation(0f, 180f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
                : new RotateAnimation(180f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        flip.setDuration(DURATION_MS);
        flip.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                onFlipped.run();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        return flip;
    }
}
