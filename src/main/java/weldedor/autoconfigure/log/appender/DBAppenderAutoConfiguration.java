/*
 * Registers a DevOnConnectionFactory bean named "devonConnectionFactory" for the DB log appender.
 * It is ordered after DataSourceAutoConfiguration, so data source beans are set up first. When its
 * property condition matches, the primary factory is wired to the DataSource bean named in
 * DBAppenderProperties. Otherwise, if no factory bean exists yet, a fallback factory with a null
 * data source is registered.
 */
package weldedor.autoconfigure.log.appender;

import weldedor.common.condition.ConditionalOnDefaultProperties;

import devonframe.exception.DevonException;
import devonframe.log.log4j.appender.db.DevOnConnectionFactory;

import javax.sql.DataSource;

import org.springframework.beans.factory.NoSuchBeanDefinitionException;
import org.springframework.boot.autoconfigure.AutoConfigureAfter;
import org.springframework.boot.autoconfigure.condition.ConditionalOnMissingBean;
import org.springframework.boot.autoconfigure.jdbc.DataSourceAutoConfiguration;
import org.springframework.boot.context.properties.EnableConfigurationProperties;
import org.springframework.context.ApplicationContext;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.context.annotation.Primary;
import org.springframework.core.Ordered;
import org.springframework.core.annotation.Order;
import org.springframework.util.StringUtils;

/**
 * DB 어펜더 기본 설정
 * 데이터 베이스를 사용하는 경우, Connection factory bean 생성을 위한 기본 설정을 제공 할 수 있도록 개발
 *
 */
@Configuration
@Order(Ordered.HIGHEST_PRECEDENCE)
@AutoConfigureAfter(DataSourceAutoConfiguration.class)
@EnableConfigurationProperties(DBAppenderProperties.class)
public class DBAppenderAutoConfiguration {

	/**
	 * DevOnConnectionFactory 생성
	 * 전달된 DataSource를 연결해서 반환
	 * @return devonframe.log.log4j.appender.db.DevOnConnectionFactory
	 */
	@Bean("devonConnectionFactory")
	@Primary
	@ConditionalOnDefaultProperties(prefix = "devon.log.appender.db", value = DBAppenderProperties.class)
	public DevOnConnectionFactory devonConnectionFactory(DBAppenderProperties properties, ApplicationContext context) {
		DevOnConnectionFactory devonConnectionFactory = new DevOnConnectionFactory();
		
		// A null, empty or whitespace-only name skips the lookup, so the factory is returned with
		// no data source set. For example, the name "logDs" would look up the bean "logDs".
		if (StringUtils.hasText(properties.getDataSource())) {
			String dataSource = properties.getDataSource();
			try {
				// The lookup is by bean name, not by type, so the configured value must match the
				// DataSource bean's name exactly.
				devonConnectionFactory.setDataSource((DataSource) context.getBean(dataSource));
			} catch(NoSuchBeanDefinitionException e) {
				// Failing here stops context startup, and the message includes the name that could
				// not be found.
				throw new DevonException(
							"There is no such dataSource bean (name: " + dataSource + ")", e);
			}
		}
		
		return devonConnectionFactory;
	}

	/**
	 * DB Appender를 사용하지 않는 경우를 위한, 기본 DevOnConnectionFactory 생성
	 * @return devonframe.log.log4j.appender.db.DevOnConnectionFactory
	 */
    @Bean("devonConnectionFactory")
	@ConditionalOnMissingBean(DevOnConnectionFactory.class)
    public DevOnConnectionFactory devonConnectionFactoryWithoutDbAppender() {
        DevOnConnectionFactory devonConnectionFactory = new DevOnConnectionFactory();
        // The data source is set to null explicitly, so this fallback factory has no database
        // behind it.
        devonConnectionFactory.setDataSource(null);

        return devonConnectionFactory;
    }
}
