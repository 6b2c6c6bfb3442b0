/*
 * Retrofit declarations for the reporter service: listing sources and reports, creating and
 * deleting reports, exporting a report as CSV, JSON or XLSX, and managing an XLSX template
 * attached to a report. Per-report calls address a report by its integer id in the path. Each
 * export format exists as a GET that needs only the id and as a POST that also sends a
 * PostReporterReportExportBody. Export and template downloads return the raw ResponseBody rather
 * than a model, so the file content reaches the caller unparsed.
 */
package io.swagger.server.rxapi;

import io.reactivex.Observable;
import io.swagger.server.model.GetReporterReportsResponse;
import io.swagger.server.model.GetReporterSourcesResponse;
import io.swagger.server.model.PostReporterReportExportBody;
import io.swagger.server.model.PostReporterReportsBody;
import io.swagger.server.model.PostReporterReportsResponse;
import io.swagger.server.model.ResponseOk;

import okhttp3.ResponseBody;
import okhttp3.MultipartBody;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;

public interface ReportsApi {
  /**
   * DELETE /reporter/reports/{report_id}.json
   * Delete report by id
   */
  
  @DELETE(value = "v1/reporter/reports/{report_id}.json")
  
  @Headers({
                "Content-Type:application/json"
    })
   Observable<PostReporterReportsBody> deleteReporterReport(@Path("report_id") Integer reportId);


  /**
   * DELETE /reporter/reports/{report_id}/template.json
   * Delete template of report by id
   */
  
  @DELETE(value = "v1/reporter/reports/{report_id}/template.json")
  
  @Headers({
                "Content-Type:application/json"
    })
   Observable<ResponseOk> deleteReporterReportTemplate(@Path("report_id") Integer reportId);


  /**
   * GET /reporter/reports/{report_id}/export.csv
   * Export report to CSV format
   */
  
  @GET(value = "v1/reporter/reports/{report_id}/export.csv")
  
  @Headers({
                "Content-Type:application/json"
    })
   Observable<ResponseBody> getReporterReportExportCSV(@Path("report_id") Integer reportId);


  /**
   * GET /reporter/reports/{report_id}/export.json
   * Export report to JSON format
   */
  
  @GET(value = "v1/reporter/reports/{report_id}/export.json")
  
  @Headers({
                "Content-Type:application/json"
    })
   Observable<ResponseBody> getReporterReportExportJSON(@Path("report_id") Integer reportId);


  /**
   * GET /reporter/reports/{report_id}/export.xlsx
   * Export report to XLSX format
   */
  
  @GET(value = "v1/reporter/reports/{report_id}/export.xlsx")
  
  @Headers({
                "Content-Type:application/json"
    })
   Observable<ResponseBody> getReporterReportExportXLSX(@Path("report_id") Integer reportId);


  /**
   * GET /reporter/reports/{report_id}/template.xlsx
   * Get template for report by id
   */
  
  @GET(value = "v1/reporter/reports/{report_id}/template.xlsx")
  
  @Headers({
                "Content-Type:application/json"
    })
   Observable<ResponseBody> getReporterReportTemplate(@Path("report_id") Integer reportId);


  /**
   * GET /reporter/reports.json
   * get reports
   */
  
  @GET(value = "v1/reporter/reports.json")
  
  @Headers({
                "Content-Type:application/json"
    })
   Observable<GetReporterReportsResponse> getReporterReports();


  /**
   * GET /reporter/sources.json
   * get sources
   */
  
  @GET(value = "v1/reporter/sources.json")
  
  @Headers({
                "Content-Type:application/json"
    })
   Observable<GetReporterSourcesResponse> getReporterSources();


  /**
   * POST /reporter/reports/{report_id}/export.csv
   * Export report to CSV format
   */
  
  @POST(value = "v1/reporter/reports/{report_id}/export.csv")
  @Headers({
                "Content-Type:application/json"
    })
   Observable<ResponseBody> postReporterReportExportCSV(@Path("report_id") Integer reportId, @Body PostReporterReportExportBody body);


  /**
   * POST /reporter/reports/{report_id}/export.json
   * Export report to JSON format
   */
  
  @POST(value = "v1/reporter/reports/{report_id}/export.json")
  @Headers({
                "Content-Type:application/json"
    })
   Observable<ResponseBody> postReporterReportExportJSON(@Path("report_id") Integer reportId, @Body PostReporterReportExportBody body);


  /**
   * POST /reporter/reports/{report_id}/export.xlsx
   * Export report to XLSX format
   */
  
  @POST(value = "v1/reporter/reports/{report_id}/export.xlsx")
  @Headers({
                "Content-Type:application/json"
    })
   Observable<ResponseBody> postReporterReportExportXLSX(@Path("report_id") Integer reportId, @Body PostReporterReportExportBody body);


  /**
   * POST /reporter/reports/{report_id}/template.json
   * Upload template for report
   */
  
  @Multipart
  @POST(value = "v1/reporter/reports/{report_id}/template.json")
  
   Observable<ResponseOk> postReporterReportTemplate(@Path("report_id") Integer reportId, @Part MultipartBody.Part file);


  /**
   * POST /reporter/reports.json
   * create new report
   */
  
  @POST(value = "v1/reporter/reports.json")
  @Headers({
                "Content-Type:application/json"
    })
   Observable<PostReporterReportsResponse> postReporterReports(@Body PostReporterReportsBody body);

}
