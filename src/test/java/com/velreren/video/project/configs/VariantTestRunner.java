package com.velreren.video.project.configs;

import com.velreren.video.project.Project;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;
import org.robolectric.internal.bytecode.Sandbox;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * Runs each test of its class once for every device variant that VariantTestRunner.Variants names,
 * each in a sandbox of its own, whose Application starts with the system property
 * velreren.project naming that variant (the app sets its config up once a process).
 */
public class VariantTestRunner extends RobolectricTestRunner {

	/** The variants' packages under project.configs. */
	@java.lang.annotation.Retention(java.lang.annotation.RetentionPolicy.RUNTIME)
	@java.lang.annotation.Target(java.lang.annotation.ElementType.TYPE)
	public @interface Variants {
		String[] value();
	}

	public VariantTestRunner(Class<?> testClass) throws InitializationError {
		super(testClass);
	}

	@Override
	protected List<FrameworkMethod> getChildren() {
		List<FrameworkMethod> children = new ArrayList<FrameworkMethod>();
		for (FrameworkMethod method : super.getChildren()) {
			for (String variant : getTestClass().getJavaClass().getAnnotation(Variants.class).value()) {
				children.add(new VariantMethod((RobolectricFrameworkMethod) method, variant));
			}
		}
		return children;
	}

	@Override
	protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
		if (!(method instanceof VariantMethod)) {
			return super.createClassLoaderConfig(method);
		}
		// A package of its own gives each variant its own sandbox.
		return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
				.addInstrumentedPackage(getTestClass().getName() + "." + ((VariantMethod) method).variant)
				.build();
	}

	@Override
	protected void beforeTest(Sandbox sandbox, FrameworkMethod method, Method bootstrappedMethod) throws Throwable {
		if (method instanceof VariantMethod) {
			System.setProperty(Project.PROPERTY_PROJECT, ((VariantMethod) method).variant);
		}
		super.beforeTest(sandbox, method, bootstrappedMethod);
	}

	@Override
	protected void finallyAfterTest(FrameworkMethod method) {
		super.finallyAfterTest(method);
		System.clearProperty(Project.PROPERTY_PROJECT);
	}

	static class VariantMethod extends RobolectricFrameworkMethod {
		final String variant;

		VariantMethod(RobolectricFrameworkMethod method, String variant) {
			super(method);
			this.variant = variant;
		}

		@Override
		public String getName() {
			return super.getName() + "[" + variant + "]";
		}

		@Override
		public boolean equals(Object o) {
			return o instanceof VariantMethod && super.equals(o) && variant.equals(((VariantMethod) o).variant);
		}

		@Override
		public int hashCode() {
			return super.hashCode() * 31 + variant.hashCode();
		}
	}
}
