/*
 * Supplies a one-element argument list for a course destination: "courseId", configured by
 * NavConfigLambda.ARG_CONFIG, is built once when the class loads.
 */
package app.navigation.links;

import androidx.navigation.NamedNavArgumentKt;
import kotlin.collections.CollectionsKt;
import java.util.List;
import androidx.navigation.NamedNavArgument;

public abstract class CourseArguments {

	public static final List arguments;

	static {
		NamedNavArgument argument = NamedNavArgumentKt.navArgument("courseId",
				NavConfigLambda.ARG_CONFIG);
		arguments = CollectionsKt.listOf(argument);
	}

}
