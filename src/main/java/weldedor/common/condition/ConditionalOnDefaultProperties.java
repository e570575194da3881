/*
 * Marks a class or method so that it only applies when the properties under prefix bind to the
 * value type, as checked by OnDefaultPropertiesCondition.
 */
package weldedor.common.condition;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.springframework.context.annotation.Conditional;

/**
 * prefix 아래 속성이 설정되어 value 클래스에 바인딩되는 경우에만 적용
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ ElementType.TYPE, ElementType.METHOD })
@Conditional(OnDefaultPropertiesCondition.class)
public @interface ConditionalOnDefaultProperties {

	String prefix();

	// Type the properties are bound to; an unset prefix gives an unbound result and so no match.
	Class<?> value();
}
