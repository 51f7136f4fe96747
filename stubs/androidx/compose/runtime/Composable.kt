// Stand-in for the Compose runtime (androidx.compose.runtime): its AARs need androidx.core above
// the 1.6.0 cap of this build. Only the members the app calls: the @Composable marker, which here
// marks plain functions (no Compose compiler plugin runs).
package androidx.compose.runtime

@MustBeDocumented
@Retention(AnnotationRetention.BINARY)
@Target(
    AnnotationTarget.FUNCTION,
    AnnotationTarget.TYPE,
    AnnotationTarget.TYPE_PARAMETER,
    AnnotationTarget.PROPERTY_GETTER
)
annotation class Composable
