/*
 * Evaluates ConditionalOnDefaultProperties by binding the environment's properties under the
 * annotation's prefix to its value type.
 */
package weldedor.common.condition;

import java.util.Map;

import org.springframework.boot.context.properties.bind.Binder;
import org.springframework.context.annotation.Condition;
import org.springframework.context.annotation.ConditionContext;
import org.springframework.core.type.AnnotatedTypeMetadata;

/**
 * {@link ConditionalOnDefaultProperties} 조건 검사
 */
class OnDefaultPropertiesCondition implements Condition {

	@Override
	public boolean matches(ConditionContext context, AnnotatedTypeMetadata metadata) {
		// Reads the prefix and value attributes from the annotation on the class or method being
		// checked.
		Map<String, Object> attributes = metadata
				.getAnnotationAttributes(ConditionalOnDefaultProperties.class.getName());
		// Only the isBound outcome decides the match; the bound object itself is discarded.
		return Binder.get(context.getEnvironment())
				.bind((String) attributes.get("prefix"), (Class<?>) attributes.get("value"))
				.isBound();
	}
}
