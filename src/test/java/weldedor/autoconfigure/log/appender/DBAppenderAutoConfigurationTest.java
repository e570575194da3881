/*
 * Starts a context with auto-configuration and a mock DataSource bean named logDataSource, then
 * checks how devon.log.appender.db.data-source picks the DataSource that the
 * DevOnConnectionFactory bean receives.
 */
package weldedor.autoconfigure.log.appender;

import static org.assertj.core.api.Assertions.assertThat;
import static org.mockito.Mockito.mock;

import devonframe.exception.DevonException;
import devonframe.log.log4j.appender.db.DevOnConnectionFactory;

import javax.sql.DataSource;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.NoSuchBeanDefinitionException;
import org.springframework.boot.autoconfigure.EnableAutoConfiguration;
import org.springframework.boot.test.context.runner.ApplicationContextRunner;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

class DBAppenderAutoConfigurationTest {

	/**
	 * Each test adds its own property values to this shared runner, so the tests do not affect one
	 * another.
	 */
	private final ApplicationContextRunner runner = new ApplicationContextRunner()
			.withUserConfiguration(App.class);

	@Test
	void factoryHoldsNamedDataSource() {
		runner.withPropertyValues("devon.log.appender.db.data-source=logDataSource")
				.run((context) -> assertThat(context.getBean(DevOnConnectionFactory.class).getDataSource())
						.isSameAs(context.getBean("logDataSource")));
	}

	@Test
	void unknownDataSourceNameStopsStartup() {
		runner.withPropertyValues("devon.log.appender.db.data-source=missing").run((context) -> {
			Throwable failure = context.getStartupFailure();
			// The startup failure arrives wrapped by Spring, so the loop walks the cause chain
			// down to the DevonException.
			while (!(failure instanceof DevonException)) {
				failure = failure.getCause();
			}
			assertThat(failure).hasMessage("There is no such dataSource bean (name: missing)")
					.hasCauseInstanceOf(NoSuchBeanDefinitionException.class);
		});
	}

	@Test
	void factoryWithoutDataSourceWhenNoneIsNamed() {
		runner.run((context) -> assertThat(context.getBean(DevOnConnectionFactory.class).getDataSource()).isNull());
		// A blank value acts like no name: the factory bean still exists but gets no DataSource.
		runner.withPropertyValues("devon.log.appender.db.data-source= ")
				.run((context) -> assertThat(context.getBean(DevOnConnectionFactory.class).getDataSource()).isNull());
	}

	@Configuration
	@EnableAutoConfiguration
	static class App {

		/**
		 * The bean name comes from the method name, logDataSource, which the first test's property
		 * refers to.
		 */
		@Bean
		DataSource logDataSource() {
			return mock(DataSource.class);
		}
	}
}
