package app.navigation.links;

import app.create.support.AppUtils;
import app.ui.ComposableUtilsKt;
import java.util.List;
import androidx.navigation.NamedNavArgument;

public abstract class CourseArguments {

	public static final List arguments;

	static {
		// courseId takes its settings from NavConfigLambda.ARG_CONFIG and is the only argument.
		NamedNavArgument argument = ComposableUtilsKt.buildNavArgument("courseId",
				NavConfigLambda.ARG_CONFIG);
		arguments = AppUtils.singletonListOf(argument);
	}

}
