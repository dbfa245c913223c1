/*
 * A Robolectric shadow that replaces the static ReviewManagerFactory.create, so code under test
 * that asks for a review manager gets a FakeReviewManager built on the given context.
 */
package host;

import android.content.Context;

import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.android.play.core.review.testing.FakeReviewManager;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Host stand-in for the Play Store's in-app review service, which these machines lack: on a phone
 * ReviewManagerFactory.create gives a manager that talks to the Play Store. Here it gives the review
 * library's own stand-in for the store, FakeReviewManager, so Settings' review request and Rate run
 * as on a phone. Named in robolectric.properties, with the package instrumented so it can be shadowed.
 */
@Implements(ReviewManagerFactory.class)
public class ShadowReviewManagerFactory {

    @Implementation
    protected static ReviewManager create(Context context) {
        // Each call builds a new fake, so two separate create calls share no review state.
        return new FakeReviewManager(context);
    }
}
